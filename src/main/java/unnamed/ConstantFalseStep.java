/*
 * An InitializableSession step on an AppInstanceIdManager container whose onInitialize always
 * returns false.
 */
package unnamed;

public final class ConstantFalseStep extends InitializableSession {

    public ConstantFalseStep(AppInstanceIdManager container) {
        super(container);
    }


    @Override
    public final boolean onInitialize() {
        return false;
    }
}
