/*
 * A stateless no-op; its shared INSTANCE is the failure callback that NativeAdFailedListener runs
 * last.
 */
package unnamed;

/**
 * Called by NativeAdFailedListener after the start screen's native ad failed; nothing more is done then.
 */
public final class NativeAdFailedCallback implements Runnable {
    public static final NativeAdFailedCallback INSTANCE = new NativeAdFailedCallback();

    @Override
    public void run() {
    }
}
