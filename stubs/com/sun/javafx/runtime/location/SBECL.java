/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a binding expression. Bit k of the
 * flags makes the k-th of arg$0, arg$1, moreArgs[0], moreArgs[1], ... a dependency of the location
 * it computes. It also serves as a change listener.
 */
package com.sun.javafx.runtime.location;

public abstract class SBECL<T> {
    protected final int id;
    protected final Object arg$0;
    protected final Object arg$1;
    protected final Object[] moreArgs;
    private final int flags;
    private Location target;

    public SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int flags) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.moreArgs = moreArgs;
        this.flags = flags;
    }

    public SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
        this(id, arg$0, arg$1, moreArgs, 0);
    }

    /** Works the value out from the arguments and hands it to pushValue. */
    public abstract void compute();

    public void pushValue(Object value) {
        target.assign(value);
    }

    /** Called when a truth value this listens to changes; a listener overrides it. */
    public void onChange(boolean oldValue, boolean newValue) {
    }

    void attach(Location target) {
        this.target = target;
        int count = 2 + (moreArgs == null ? 0 : moreArgs.length);
        for (int k = 0; k < count; k++) {
            if ((flags >> k & 1) != 0) {
                target.dependOn(k == 0 ? arg$0 : k == 1 ? arg$1 : moreArgs[k - 2]);
            }
        }
    }
}
