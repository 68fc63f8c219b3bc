/*
 * history builds a TextHistoryMessage with a fixed timestamp, company and radio number, plus the
 * given sender code, message id, text and parameters, and converts it through fromHistoryMessage.
 * Code 2 yields the DRIVER type and code 9 the UNKNOWN type. The message with id tpl5 has its %s
 * filled from its first parameter, while msg1 keeps its text literally even though it has %s and a
 * parameter. So formatting follows the message id, not the text or the parameters.
 */
package jp.soldario.userapp.domain.model.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import jp.soldario.userapp.data.api.base_system.response.TextHistoryMessage;
import jp.soldario.userapp.data.api.base_system.response.TextHistoryMessageParam;
import jp.soldario.userapp.data.api.base_system.response.TextHistoryMessageParameter;
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.MessageId;
import jp.soldario.userapp.domain.model.RadioNo;
import org.junit.Test;

/** A message history entry: its sender from the code, and a template's placeholder filled from its first parameter. */
public class MessageTextTest {
    /**
     * Only the sender code, message id, text and parameters vary between tests; the rest is fixed.
     */
    private static MessageText.History history(int fromCode, String messageId, String text, List<TextHistoryMessageParam> parameters) {
        return MessageText.Companion.fromHistoryMessage(new TextHistoryMessage(
                fromCode,
                new BaseSystemDateTimeString("2024-01-02T03:04:05.678+09:00"),
                new CompanyCode("C1"),
                new RadioNo("R1"),
                new MessageId(messageId),
                text,
                parameters));
    }

    @Test
    public void templateFromTheDriverGetsItsParameter() {
        MessageText.History message = history(2, "tpl5", "Waiting at %s",
                Collections.singletonList(new TextHistoryMessageParam(new TextHistoryMessageParameter(0, "the east gate"))));
        assertEquals("Waiting at the east gate", message.getMessage());
        assertEquals(MessageText.HistoryType.DRIVER, message.getHistoryType());
        assertTrue(message.isDriverMessage());
        // Hour 3 is the timestamp's own local hour at its +09:00 offset.
        assertEquals(3, message.getSendDate().getHour());
    }

    @Test
    public void plainTextStaysAsSentAndAnUnknownCodeIsNoDriver() {
        MessageText.History message = history(9, "msg1", "50%s off",
                Collections.singletonList(new TextHistoryMessageParam(new TextHistoryMessageParameter(0, "x"))));
        // The literal %s stays, which shows that no formatting was applied for this id.
        assertEquals("50%s off", message.getMessage());
        assertEquals(MessageText.HistoryType.UNKNOWN, message.getHistoryType());
        assertFalse(message.isDriverMessage());
    }
}
