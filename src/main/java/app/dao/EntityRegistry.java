/*
 * Declares no members, so implementing it adds no required methods.
 */
package app.dao;

public interface EntityRegistry {
}
