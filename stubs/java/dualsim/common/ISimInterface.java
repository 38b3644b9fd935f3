package dualsim.common;

/** Stand-in for the king-card SDK's dual-SIM manager (outside code, not served); the app asks nothing of it. */
public interface ISimInterface {
}
