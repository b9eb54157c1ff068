package be.talrizo.bmdc.ears.utils;

import be.talrizo.bmdc.ears.entities.IResponseMessage;
import be.talrizo.bmdc.ears.entities.ResponseMessage;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.List;

/**
 * The program's web service, at the system property webservice.url (by default
 * http://localhost:8080/), in JSON.
 */
public final class WebService {

	/**
	 * One Gson and one client serve all calls, from any thread.
	 */
	private static final Gson GSON = new Gson();
	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	/** GETs the list at the path. */
	public static <T> List<T> getList(String path, Class<T[]> type) throws IOException, InterruptedException {
		HttpResponse<String> response = CLIENT.send(HttpRequest.newBuilder(uri(path)).build(), HttpResponse.BodyHandlers.ofString());
		// Only 200 counts. Any other status, 201 or 204 included, throws with the body in the
		// message.
		if (response.statusCode() != 200) {
			throw new IOException("GET " + path + " answered " + response.statusCode() + ": " + response.body());
		}
		// The list has a fixed size: callers can read and set items, but not add or remove them.
		return Arrays.asList(GSON.fromJson(response.body(), type));
	}

	/** POSTs the object to the path; a failure to reach the service gives a bad answer. */
	public static IResponseMessage post(String path, Object object) {
		HttpRequest request = HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(object))).build();
		try {
			HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
			return new ResponseMessage(response.statusCode(), response.body());
		} catch (IOException | InterruptedException e) {
			// Code 0 means no answer, and ResponseMessage counts it as bad.
			return new ResponseMessage(0, "The web service could not be reached: " + e);
		}
	}

	private static URI uri(String path) {
		return URI.create(System.getProperty("webservice.url", "http://localhost:8080/") + path);
	}

	private WebService() {
	}
}
