/*
 * Gives each thread its own flag, which starts as false.
 */
package unnamed;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
   
    @Override
    public final Boolean initialValue() {
        return Boolean.FALSE;
    }
    
}
