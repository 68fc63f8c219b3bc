/*
 * Parses raw JSON with the Moshi instance from NetworkApiFactory into a
 * DrawLotteryWithFriendResponse and converts it with toLotteryResult. A win takes
 * prize.prized_image_url, the prize's name_list keyed by language, prize_id, prize_history_id and
 * a type. A loss takes lose_prize's prized_image_url and names, with -1 for both ids and an empty
 * type.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario;

import static org.junit.Assert.assertEquals;

import app.network.api.NetworkApiFactory;
import java.util.Map;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import model.LocalizedNameMap;
import model.LotteryResult;
import org.junit.Test;

/**
 * Job 21, the ride programme's lottery: what a draw shows is won or lost by the server's is_prized, with the won
 * prize's image, names and ids, or the losing card's image and names.
 */
public class DrawLotteryWithFriendResponseTest {
    /**
     * createMoshi supplies the app's own adapters, so the snake_case field mapping being exercised
     * is the one the app uses.
     */
    private static LotteryResult draw(String json) throws Exception {
        return new NetworkApiFactory().createMoshi().adapter(DrawLotteryWithFriendResponse.class).fromJson(json)
                .toLotteryResult();
    }

    @Test
    public void winShowsThePrizeAndLossTheLosingCard() throws Exception {
        // Both image_url and prized_image_url are present, and only prized_image_url is expected
        // in the result.
        LotteryResult win = draw("{\"is_prized\":true,\"prize_history\":{\"prize_id\":7,\"prize_history_id\":70,"
                + "\"obtain_datetime\":\"2026-12-01 10:00:00\",\"exchange_expire_datetime\":\"2026-12-31 23:59:59\","
                + "\"status\":\"unexchanged\",\"selected_type\":\"coupon\",\"prize\":{\"prize_id\":7,"
                + "\"name_list\":[{\"name\":\"千円クーポン\",\"language\":\"ja\"},{\"name\":\"1,000 yen coupon\",\"language\":\"en\"}],"
                + "\"price\":1000,\"max_prize_count\":10,\"current_prized_count\":1,\"image_url\":\"i\","
                + "\"prized_image_url\":\"won.png\",\"detail_url\":\"d\",\"prized_url\":\"p\",\"type\":\"coupon\"}}}");
        // 7 is prize_id and 70 is prize_history_id; name_list becomes a map keyed by LanguageCode.
        assertEquals(new LotteryResult(true, "won.png", new LocalizedNameMap(Map.of(LanguageCode.JAPANESE, "千円クーポン",
                LanguageCode.ENGLISH, "1,000 yen coupon")), 7, 70, "coupon"), win);

        LotteryResult loss = draw("{\"is_prized\":false,\"lose_prize\":{\"name_list\":[{\"name\":\"はずれ\",\"language\":\"ja\"}],"
                + "\"image_url\":\"i\",\"prized_image_url\":\"lost.png\"}}");
        // A loss has only one Japanese name, so the map holds one entry; its ids and type come out
        // as -1, -1 and an empty string.
        assertEquals(new LotteryResult(false, "lost.png", new LocalizedNameMap(Map.of(LanguageCode.JAPANESE, "はずれ")),
                -1, -1, ""), loss);
    }
}
