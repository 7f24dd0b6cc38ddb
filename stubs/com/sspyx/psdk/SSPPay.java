// Stand-in for the SSP SDK (payment service): keeps the order and always answers unpaid.
package com.sspyx.psdk;

import com.sspyx.psdk.bean.Payment;
import com.sspyx.psdk.bean.RoleInfo;

public class SSPPay {
	private static final SSPPay INSTANCE = new SSPPay();
	public RoleInfo roleInfo;
	public Payment payment;

	public static SSPPay getInstance() { return INSTANCE; }

	public void pay(RoleInfo info, Payment order) {
		roleInfo = info;
		payment = order;
		SSPSDK.getInstance().listener.onPay(1001, "unpaid: no payment service here");
	}
}
