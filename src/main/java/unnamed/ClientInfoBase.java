package unnamed;

/** Details of the client device and build that uploads are tagged with. */
public abstract class ClientInfoBase {
}
