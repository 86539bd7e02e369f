/*
 * Stand-in for the licence server that checks the wallpaper's public key. It cannot be had here,
 * so it always refuses.
 */
package stub;

public final class LicenceServer {
	private LicenceServer() {
	}

	/** Whether the package is licensed under the key: never. */
	public static boolean check(String packageName, String publicKey) {
		return false;
	}
}
