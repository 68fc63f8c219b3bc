package strings

import jp.soldario.userapp.R

/**
 * The help contact form's validation texts (`HelpActivityViewModel`): the required-field format
 * (filled with the field's label), the three field labels, the invalid-address text and the empty
 * message of a form that can be sent (the contact form's binding enables sending on an empty one).
 */
object Coupon2 {
    val requiredFormat = R.string.help_contact_required_format
    val replyEmailLabel = R.string.help_contact_reply_email_label
    val subjectLabel = R.string.help_contact_subject_label
    val messageLabel = R.string.help_contact_message_label
    val invalidEmail = R.string.help_contact_invalid_email
    val submittableMessage = R.string.help_contact_submittable
}
