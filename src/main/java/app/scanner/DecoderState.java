package app.scanner;

/**
 * The data of one tag memory block read or written through a CardFile.
 */
public class DecoderState {
    public final CardFile card;

    public DecoderState(CardFile card) {
        this.card = card;
    }

    public Kj session;
    public short population;
    public short transitTime;
    public Control XG = new Control();

    public void pTG(Kj session) {
        this.session = session;
    }

    public Kj LTG() {
        return session;
    }

    public void mTG(short population) {
        this.population = population;
    }

    public short aTG() {
        return population;
    }

    public void uTG(short transitTime) {
        this.transitTime = transitTime;
    }

    public short xTG() {
        return transitTime;
    }

    /**
     * The state-aware singulation settings: the inventory state, the select-list flag and the action.
     */
    public static class Control {
        public myG state;
        public int select;
        public lW action;

        public void hGX(myG state) {
            this.state = state;
        }

        public int RGX() {
            return state == null ? 0 : state.code;
        }

        public void OGX(int select) {
            this.select = select;
        }

        public int EGX() {
            return select;
        }

        public void TGX(lW action) {
            this.action = action;
        }

        public int jGX() {
            return action == null ? 0 : action.code;
        }
    }
}
