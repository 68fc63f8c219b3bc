/*
 * Turns a BusinessAccountType into a small JSON object for its column and back. When reading, the
 * only thing that tells the two cases apart is whether the businessAccountId key is present.
 */
package app.converter;

import androidx.room.TypeConverter;

import app.entity.BusinessAccountEntity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

/**
 * BusinessAccountType用のTypeConverter: the account column of account_table (AccountDaoImpl). The
 * private account is stored as JSON without an id, a business account with its id and group name;
 * a null value stays null.
 */
public final class BusinessAccountConverter {

    @TypeConverter
    public final String fromAccountType(BusinessAccountEntity.BusinessAccountType type) {
        if (type == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Every other account type leaves the object empty and is written as "{}".
        if (type instanceof BusinessAccountEntity.BusinessAccountType.Business) {
            BusinessAccountEntity.BusinessAccountType.Business business = (BusinessAccountEntity.BusinessAccountType.Business) type;
            json.addProperty("businessAccountId", business.getBusinessAccountId().getRawValue());
            json.addProperty("groupName", business.getGroupName());
        }
        return json.toString();
    }

    @TypeConverter
    public final BusinessAccountEntity.BusinessAccountType toAccountType(String value) {
        if (value == null) {
            return null;
        }
        JsonObject json = JsonParser.parseString(value).getAsJsonObject();
        // A stored object without the id key, for example "{}", reads back as the private account,
        // and groupName is then never looked at.
        if (!json.has("businessAccountId")) {
            return BusinessAccountEntity.BusinessAccountType.Private.INSTANCE;
        }
        // The id is rebuilt from the raw string that fromAccountType wrote with getRawValue.
        return new BusinessAccountEntity.BusinessAccountType.Business(
                new BusinessAccountId(json.get("businessAccountId").getAsString()),
                json.get("groupName").getAsString());
    }
}
