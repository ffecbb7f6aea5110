// Stand-in for the ad SDK's InitializationStatus (renamed).
package initialization;

public interface InitializationStatus {
}
