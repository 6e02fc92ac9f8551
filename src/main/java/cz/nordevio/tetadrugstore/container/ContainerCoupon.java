/*
 * Describes one coupon by its id, image URL and group number, all fixed at construction. The
 * static couponInfo string is shared process-wide, stays null until set, and is read and written
 * without any instance.
 */
package cz.nordevio.tetadrugstore.container;

public class ContainerCoupon {

	private static String couponInfo;

	public static void setCouponInfo(String couponInfo) {
		ContainerCoupon.couponInfo = couponInfo;
	}

	public static String getCouponInfo() {
		return couponInfo;
	}

	private String id;
	private String imageURL;
	private int group;
	
	public ContainerCoupon(String id, String imageURL, int group) {
		this.id = id;
		this.imageURL = imageURL;
		this.group = group;
	}
	
	public String getImageURL() {
		return imageURL;
	}
	
	public String getID() {
		return id;
	}
	
	public int getGroup() {
		return group;
	}
	
}
