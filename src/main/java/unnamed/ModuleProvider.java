package unnamed;

/** An instance provider that stands for a module. */
public interface ModuleProvider extends InstanceProvider<Object> {
}
