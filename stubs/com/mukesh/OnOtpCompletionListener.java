// Stand-in for com.mukesh:otpview's completion callback (the registry does not serve the library).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
