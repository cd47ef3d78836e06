package b.b.b.a.a;

/** Stand-in for the ads SDK's ad request, which is not served here. */
public class d_2 {
	public final Object a = this;

	/** The request's builder. */
	public static class a_2 {
		public d_2 a() {
			return new d_2();
		}
	}
}
