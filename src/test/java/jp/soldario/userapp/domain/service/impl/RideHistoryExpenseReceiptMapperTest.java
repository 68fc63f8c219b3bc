/*
 * Builds two GetExpenseReceiptResponse objects through their setters and passes both in one list
 * to RideHistoryDomainServiceImpl.ExpenseReceiptMapper. It then checks the nested result map,
 * keyed by OrderNo and then by ExpenseServiceId.
 */
package jp.soldario.userapp.domain.service.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId;
import jp.soldario.userapp.domain.model.expense.ReceiptLinkStatus;
import jp.soldario.userapp.model.datastore.remote.api.v1.expense.service.GetExpenseReceiptResponse;
import org.junit.Test;

/**
 * The ride history's receipt-link statuses: each order's statuses are keyed by the expense service they name, a
 * service id the app doesn't know is dropped, and a result it doesn't know counts as not linked.
 */
public class RideHistoryExpenseReceiptMapperTest {
    /**
     * Builds one status entry from raw strings, the form the mapper receives from the API
     * response.
     */
    private static GetExpenseReceiptResponse.Status status(String serviceId, String result) {
        GetExpenseReceiptResponse.Status status = new GetExpenseReceiptResponse.Status();
        status.setServiceId(serviceId);
        status.setResult(result);
        return status;
    }

    @Test
    public void statusesAreKeyedByOrderAndKnownService() {
        GetExpenseReceiptResponse receipt = new GetExpenseReceiptResponse();
        receipt.setOrderNo("1001");
        receipt.setStatus(Arrays.asList(
                status("concur", "success"), status("moneyforward", "error"), status("other", "success")));
        GetExpenseReceiptResponse unknownResult = new GetExpenseReceiptResponse();
        unknownResult.setOrderNo("1002");
        unknownResult.setStatus(Collections.singletonList(status("concur", "pending")));

        // The lookups below use new OrderNo instances, so they find entries only if OrderNo
        // compares equal by value.
        Map<OrderNo, Map<ExpenseServiceId, ReceiptLinkStatus>> byOrder =
                RideHistoryDomainServiceImpl.ExpenseReceiptMapper.INSTANCE.apply(Arrays.asList(receipt, unknownResult));

        Map<ExpenseServiceId, ReceiptLinkStatus> first = byOrder.get(new OrderNo("1001"));
        assertEquals(2, first.size());
        assertEquals(ReceiptLinkStatus.LINK_SUCCESS, first.get(ExpenseServiceId.CONCUR));
        assertEquals(ReceiptLinkStatus.LINK_ERROR, first.get(ExpenseServiceId.MONEYFORWARD));
        // Unlike an unknown service id, an unknown result still keeps its entry: "pending" stays
        // under CONCUR as NOT_LINK.
        assertEquals(ReceiptLinkStatus.NOT_LINK, byOrder.get(new OrderNo("1002")).get(ExpenseServiceId.CONCUR));
    }
}
