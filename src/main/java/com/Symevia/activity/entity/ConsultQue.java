/*
 * Mutable record of one text-and-image consultation between a user and a doctor, with a full
 * constructor, plain getters and setters and a toString. Every field is a String, including the
 * gender, flag and status codes and the times, and no setter checks its value. Code comparisons
 * therefore happen on text in the calling code, where "1" and 1 are not interchangeable.
 */
package com.Symevia.activity.entity;

/**
 * 图文咨询实体类
 */
public class ConsultQue {

	private String id; // 主键
	private String userId; // 用户ID
	private String username; // 患者姓名
	private String doctorId; // 医生ID
	private String content; // 图文提问内容
	private String gender; // 性别 F 女 M 男
	/**
	 * The flag fields hideUsername, isDelete and isRead hold their codes as text, so callers
	 * should test them with equals against the code string; any other string, or null, is stored
	 * without complaint.
	 */
	private String hideUsername; // 向医生隐藏自己的信息 0 否 1 是
	private String isDelete; // 是否删除 0 否 1 是
	private String isRead; // 是否已读 0 否 1 是
	private String remark; // 备注
	/**
	 * Kept as text like the other fields, so any count or rating must be parsed by the caller.
	 */
	private String satisfaction; // 患者点赞
	private String reply;// 回复
	/**
	 * Status codes are plain strings and setStatus takes any value; moving between the listed
	 * states is not checked here.
	 */
	private String status;// 求助问题状态 0 等待 1 审核通过 2已完成 3失败
	/**
	 * Both times are strings with no format enforced here; comparing them as text orders them
	 * correctly only if every writer uses the same fixed-width layout.
	 */
	private String time;// 开始计算时间，精确到秒
	private String updateTime;// 订单修改时间
	private String birth;// 生日

	public ConsultQue() {
	}

	/**
	 * Takes all 16 fields positionally, in declaration order from id to birth; since every
	 * parameter is a String, a misplaced argument compiles and lands in the wrong field.
	 */
	public ConsultQue(String id, String userId, String username,
			String doctorId, String content, String gender,
			String hideUsername, String isDelete, String isRead, String remark,
			String satisfaction, String reply, String status, String time,
			String updateTime, String birth) {
		super();
		this.id = id;
		this.userId = userId;
		this.username = username;
		this.doctorId = doctorId;
		this.content = content;
		this.gender = gender;
		this.hideUsername = hideUsername;
		this.isDelete = isDelete;
		this.isRead = isRead;
		this.remark = remark;
		this.satisfaction = satisfaction;
		this.reply = reply;
		this.status = status;
		this.time = time;
		this.updateTime = updateTime;
		this.birth = birth;
	}

	public String getBirth() {
		return birth;
	}

	public String getContent() {
		return content;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getGender() {
		return gender;
	}

	public String getHideUsername() {
		return hideUsername;
	}

	public String getId() {
		return id;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getIsRead() {
		return isRead;
	}

	public String getRemark() {
		return remark;
	}

	public String getReply() {
		return reply;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHideUsername(String hideUsername) {
		this.hideUsername = hideUsername;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Lists all 16 fields in declaration order, printing null ones as null; a field added later
	 * must be added to this string by hand.
	 */
	@Override
	public String toString() {
		return "ConsultQue [id=" + id + ", userId=" + userId + ", username="
				+ username + ", doctorId=" + doctorId + ", content=" + content
				+ ", gender=" + gender + ", hideUsername=" + hideUsername
				+ ", isDelete=" + isDelete + ", isRead=" + isRead + ", remark="
				+ remark + ", satisfaction=" + satisfaction + ", reply="
				+ reply + ", status=" + status + ", time=" + time
				+ ", updateTime=" + updateTime + ", birth=" + birth + "]";
	}

}
