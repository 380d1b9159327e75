/*
 * Base type for a unit of log work, run by calling perform().
 */
package tw.org.taltalix.logcollector;

abstract class LogTask {
	public abstract void perform();

	public LogTask() {}
}
