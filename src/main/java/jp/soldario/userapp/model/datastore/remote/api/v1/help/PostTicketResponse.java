package jp.soldario.userapp.model.datastore.remote.api.v1.help;

import com.squareup.moshi.JsonClass;

/** The help proxy's answer to a posted ticket: the ticket's id. Written from its generated adapter. */
@JsonClass(generateAdapter = true)
public class PostTicketResponse {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
