package unnamed;

/**
 * The phone-service screen's presenter: the purchase itself happens in the personal-centre
 * service, so it holds nothing yet.
 */
public class PhoneBuyPresenter {
}
