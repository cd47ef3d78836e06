package b.b.b.a.a;

/**
 * Stand-in for the ads SDK's ad request, under the name its callers use; the SDK is not served here.
 */
public class d_2 {
	/** The request as the interstitial's loader takes it. */
	public final Object a = this;

	/** The request's builder. */
	public static class a_2 {
		public d_2 a() {
			return new d_2();
		}
	}
}
