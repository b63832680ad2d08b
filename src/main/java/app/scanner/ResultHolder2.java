package app.scanner;

import java.util.ArrayList;

public class ResultHolder2 {
    public PageInfo target;
    public ArrayList results;

    public ArrayList getResults() {
        return results;
    }

    public void setResults(ArrayList results) {
        this.results = results;
    }

    public PageInfo getTarget() {
        return target;
    }

    public void setTarget(PageInfo target) {
        this.target = target;
    }
}
