package app.datasource;

import receipt.SendReceiptsModel;

import kotlin.coroutines.Continuation;

/**
 * Contacts are saved one at a time and reloaded by refresh.
 */
public interface SendReceiptsDbRepository {
    Object refreshContacts(Continuation $completion);
    Object saveContact(SendReceiptsModel contact, Continuation $completion);
}
