package unnamed;

/**
 * Receives the OTP that SmsReceiver reads from an incoming SMS.
 */
public interface OtpListener {
    void onOtpReceived(String otp);
}
