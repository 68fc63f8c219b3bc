/*
 * Handles radio messaging for an order by combining three remote APIs with a local store for the
 * latest driver message. Fetch and send calls pass straight through to the APIs.
 * cancelRadioRequest reads the order's message history, compares its newest entry with the stored
 * one, and saves it only when it is new. Callers can watch those saves through the store's observe
 * flow.
 */
package jp.soldario.userapp.data.repository

import api2.CampaignApi
import api2.OrderDateTimeApi
import api2.OrderMessageApi
import app.datasource.NewMessageRepository
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.message.MessageText

class NewMessageRepositoryImpl(
    private val getMessageListApiRepository: CampaignApi,
    private val getTextHistoryApiRepository: OrderDateTimeApi,
    private val sendTextToDriverApiRepository: OrderMessageApi,
    private val newMessageDbRepository: NewMessageRepository
) : RadioRepository {
    override suspend fun fetchRadioMessages() = getMessageListApiRepository.fetchCampaigns()

    /**
     * Passes null as the second argument and converts each returned history message to
     * MessageText.
     */
    override suspend fun fetchDispatchStatus(orderNo: OrderNo): List<MessageText> {
        val res = getTextHistoryApiRepository.updateOrderDateTime(orderNo, null)
        return res.messages.map { MessageText.fromHistoryMessage(it) }
    }

    /**
     * The message text is repeated as the last argument only for template ids; other ids get an
     * empty string there.
     */
    override suspend fun sendRadioMessage(orderNo: OrderNo, companyCode: CompanyCode, driverCompanyCode: RadioNo, messageId: MessageId, message: String) {
        sendTextToDriverApiRepository.sendOrderMessage(orderNo, companyCode, driverCompanyCode, messageId, message, if (messageId.isTemplate()) message else "")
    }

    /**
     * Marks stored messages as read through updateIsRead(true); nothing is fetched remotely.
     */
    override suspend fun fetchRadioLog() {
        newMessageDbRepository.updateIsRead(true)
    }

    /**
     * Clears the local store instead of changing read state.
     */
    override suspend fun readRadioMessages() {
        newMessageDbRepository.delete()
    }

    override fun radioMessageFlow() = newMessageDbRepository.observe()

    /**
     * Returns the newest history entry, after saving it locally, only when it passes the filters
     * below. Empty history, filtered entries and thrown errors all give null, and errors are
     * logged.
     */
    override suspend fun cancelRadioRequest(orderNo: OrderNo): MessageText? {
        try {
            val messages = fetchDispatchStatus(orderNo)
            if (messages.isNotEmpty()) {
                // maxBy cannot fail here because the list was checked non-empty; on ties it keeps
                // the first maximal entry.
                val lastMessage = messages.maxBy { it.sendDate }
                val newMessage = newMessageDbRepository.get()
                // Skip reserved messages, messages already stored for this order, and non-driver messages
                if ((lastMessage is MessageText.History && lastMessage.messageId?.isReserved() == true) || newMessage != null && orderNo == newMessage.orderNo && lastMessage.sendDate.toInstant().toEpochMilli() <= newMessage.sendDate || !lastMessage.isDriverMessage) {
                    // Example: a stored sendDate of 1000 for the same order skips a newest entry
                    // at 1000 but lets one at 1001 through.
                    return null
                }
                // Notification text is converted with toString, while History text is used as is.
                val message = when (lastMessage) {
                    is MessageText.History -> lastMessage.message
                    is MessageText.Notification -> lastMessage.message.toString()
                }
                // Saves the entry's epoch milliseconds so the next call can compare against them.
                newMessageDbRepository.insert(orderNo, lastMessage.sendDate.toInstant().toEpochMilli(), message)
                return lastMessage
            }
        } catch (e: Throwable) {
            // Any failure while fetching, comparing or inserting ends up here and falls through to
            // null.
            timber.log.Timber.e(e)
        }
        return null
    }
}
