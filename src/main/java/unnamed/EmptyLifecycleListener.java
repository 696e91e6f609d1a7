/*
 * Implements LifecycleHooks with empty onOpen, onClose and onReset bodies, so every lifecycle
 * event passes with no effect.
 */
package unnamed;

public class EmptyLifecycleListener implements LifecycleHooks
{
    public EmptyLifecycleListener() {
    }
    
    @Override
    public void onOpen() {
    }
    
    @Override
    public void onClose() {
    }
    
    @Override
    public void onReset() {
    }
}
