// Stand-in for the channel framework (host): what the game pays for.
package prj.chameleon.entity;

public class PayParam {
	private final String orderId, productID, productName, payInfo;
	private final int realPayMoney;

	public PayParam(String orderId, String productID, String productName, String payInfo, int realPayMoney) {
		this.orderId = orderId;
		this.productID = productID;
		this.productName = productName;
		this.payInfo = payInfo;
		this.realPayMoney = realPayMoney;
	}

	public String getOrderId() { return orderId; }
	public String getProductID() { return productID; }
	public String getProductName() { return productName; }
	public String getPayInfo() { return payInfo; }
	public int getRealPayMoney() { return realPayMoney; }
}
