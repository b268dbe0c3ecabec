/*
 * Emission types referenced by VehicleInfo; Gson writes each constant's name.
 */
package pl.valritia.data.json;

public enum VehicleEmissionType {
    VEHICLE_EMISSION_TYPE_UNSPECIFIED, GASOLINE, ELECTRIC, HYBRID
}
