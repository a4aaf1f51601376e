/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package ae.gov.dalvorix.solarpower;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ae.gov.dalvorix.solarpower.permission.C2D_MESSAGE";
    }
}
