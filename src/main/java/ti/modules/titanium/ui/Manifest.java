package ti.modules.titanium.ui;

/**
 * Helper class to get the permission name for GCM
 * (since title of the permission depends from package id).
 */
public final class Manifest {
	public static final class permission {
		/**
		 * Compile-time constant: callers inline it, so changing it requires recompiling them.
		 */
		public static final String C2D_MESSAGE = "com.example.app.permission.C2D_MESSAGE";
	}
}
