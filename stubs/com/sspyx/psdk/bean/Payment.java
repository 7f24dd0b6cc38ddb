// Stand-in for the SSP SDK: an order to pay.
package com.sspyx.psdk.bean;

public class Payment {
	public final String orderId, productId, productName, productDesc, extra;
	public final int ratio, amount;

	public Payment(String orderId, String productId, String productName, String productDesc, int ratio, int amount,
			String extra) {
		this.orderId = orderId;
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
		this.ratio = ratio;
		this.amount = amount;
		this.extra = extra;
	}
}
