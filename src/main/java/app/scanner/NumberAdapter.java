package app.scanner;

import java.io.IOException;

public class NumberAdapter extends Zd<Number> {
    public final bJ counter;

    public NumberAdapter(bJ counter) {
        this.counter = counter;
    }

    @Override
    public Double faG(yV in) throws IOException {
        final Double v;
        if (in.PTX() == nYG.QG) {
            in.jTX();
            v = null;
        } else
            v = in.BTX();
        return v;
    }

    @Override
    public void JaG(KsG out, Number s) throws IOException {
        if (s == null)
            out.ibG();
        else {
            double x = s.doubleValue();
            bJ.iG(counter, x);
            out.sbG(s);
        }
    }
}
