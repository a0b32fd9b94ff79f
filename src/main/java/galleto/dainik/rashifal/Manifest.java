/*
 * Names the app's C2D_MESSAGE permission as a string constant.
 */
package galleto.dainik.rashifal;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "galleto.dainik.rashifal.permission.C2D_MESSAGE";
    }
}
