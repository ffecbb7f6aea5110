// Stand-in for the ad SDK's internal settings (renamed); the code casts it to internal.util.f_2.
package app.logging;

public interface AdSettings {
}
