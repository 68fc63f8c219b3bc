/*
 * PaymentType lists the payment methods as plain enum constants with no wire values attached.
 */
package jp.soldario.userapp.domain.model

// 決済方法
enum class PaymentType {
    CASH,
    CREDIT_CARD,
    APPLE_PAY,
    RINGO_PASS,
    QR,
    CAB_CARD,
    BILLING, // 企業ビリング支払い
    ;
}
