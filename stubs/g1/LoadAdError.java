/* Stand-in for the Google Mobile Ads SDK: why a load failed. */
package g1;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
