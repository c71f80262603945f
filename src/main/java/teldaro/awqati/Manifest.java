package teldaro.awqati;

public final class Manifest {
    public static final class permission {
        /**
         * Compile-time permission name, scoped by the teldaro.awqati package prefix.
         */
        public static final String C2D_MESSAGE = "teldaro.awqati.permission.C2D_MESSAGE";
    }
}
