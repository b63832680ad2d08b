package app.scanner;

/**
 * A JSON value of the JSON stream writer and builders; getKind tells which kind. NULL is the
 * null value, TRUE true and FALSE false.
 */
public interface ValueKind {
    ValueKind NULL = new DefaultType();

    ValueKind TRUE = new ValueKind() {
        @Override
        public AimTypeEnum getKind() {
            return AimTypeEnum.TRUE;
        }

        @Override
        public String toString() {
            return "true";
        }
    };

    ValueKind FALSE = new ValueKind() {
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
