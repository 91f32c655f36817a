/**
 * Runnable whose run method does nothing when it is called.
 */
public class CountDown implements Runnable {

	@Override
	public void run() {
	}

}
