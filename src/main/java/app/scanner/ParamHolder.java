package app.scanner;

public class ParamHolder {
    public ParamTarget target; 
    public int count;

    public ParamHolder(ImageInfo collectionHint) { 
    }

    public void setTarget(ParamTarget target) {
        this.target = target;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ParamTarget getTarget() { 
        return target;
    }

    public int getCount() {
        return count;
    }
}
