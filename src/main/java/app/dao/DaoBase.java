/*
 * Empty interface with no members; DaoRegistry implements it.
 */
package app.dao;

public interface DaoBase {

}
