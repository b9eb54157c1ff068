package be.talrizo.bmdc.ears.utils;

/**
 * Told when a background task has finished its work.
 */
public interface TaskListener {

	/**
	 * runner is the task that finished. ProgramPoster calls this on its own thread.
	 */
	void threadComplete(Runnable runner);
}
