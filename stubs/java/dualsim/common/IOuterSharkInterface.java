package dualsim.common;

/** Stand-in for the host's own channel to the king-card server (outside code, not served); no server is reached, so it is asked nothing. */
public interface IOuterSharkInterface {
}
