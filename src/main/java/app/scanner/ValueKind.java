package app.scanner;

/**
 * A JSON value of the JSON stream writer and builders; getKind tells which kind. DEFAULT is the
 * null value, ALTERNATE true and FALLBACK false.
 */
public interface ValueKind {
    ValueKind DEFAULT = new DefaultType();

    ValueKind ALTERNATE = new ValueKind() {
        @Override
        public AimTypeEnum getKind() {
            return AimTypeEnum.TRUE;
        }

        @Override
        public String toString() {
            return "true";
        }
    };

    ValueKind FALLBACK = new ValueKind() {
        @Override
        public AimTypeEnum getKind() {
            return AimTypeEnum.ALTERNATE;
        }

        @Override
        public String toString() {
            return "false";
        }
    };

    AimTypeEnum getKind();
}
