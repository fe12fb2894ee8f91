package unnamed;

/**
 * Called by kr after the start screen's native ad failed; nothing more is done then.
 */
public final class ds implements Runnable {
    public static final ds a = new ds();

    @Override
    public void run() {
    }
}
