/*
 * Holds one user's profile as a flat object of plain fields with getters and setters, and has no
 * logic of its own. It has a field of the same name for each value that GsonStuModel nests under
 * DATA, Account and CouseStateTotal. It adds ID, SchoolId, LastToken and two image paths. Unset
 * ints read as 0 and unset strings as null, except AccountID.
 */
package com.garlazo.trainingbase.school.db.model;

public class UserInfo {
	/** 图片路径(绝对路径) */
	private String AppUrl;

	public String getAppUrl() {
		return AppUrl;
	}

	public void setAppUrl(String appUrl) {
		AppUrl = appUrl;
	}

	/** 图片路径(相对路径) */
	private String UploadUrl;

	public String getUploadUrl() {
		return UploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		UploadUrl = uploadUrl;
	}

	private int LastToken;

	public int getLastToken() {
		return LastToken;
	}

	public void setLastToken(int lastToken) {
		LastToken = lastToken;
	}

	private String SchoolId;

	public String getSchoolId() {
		return SchoolId;
	}

	public void setSchoolId(String schoolId) {
		SchoolId = schoolId;
	}

	private String SubjectName;
	private String DepartmentName;
	private String SchoolName;
	private String ClassName;

	public String getSubjectName() {
		return SubjectName;
	}

	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getSchoolName() {
		return SchoolName;
	}

	public void setSchoolName(String schoolName) {
		SchoolName = schoolName;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	/**
	 * These are the same three counts that CouseStateTotalBean carries in GsonStuModel, stored
	 * here directly on the user rather than in a nested object.
	 */
	private int Readying;
	private int Running;
	private int Ended;

	public int getReadying() {
		return Readying;
	}

	public void setReadying(int readying) {
		Readying = readying;
	}

	public int getRunning() {
		return Running;
	}

	public void setRunning(int running) {
		Running = running;
	}

	public int getEnded() {
		return Ended;
	}

	public void setEnded(int ended) {
		Ended = ended;
	}

	/**
	 * Numeric ID, separate from the string AccountID below; it reads 0 when never set.
	 */
	private int ID;
	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	private int RoleID;

	public int getRoleID() {
		return RoleID;
	}

	public void setRoleID(int roleID) {
		RoleID = roleID;
	}

	/**
	 * Starts as an empty string, so getAccountID returns "" rather than null until a setter call
	 * replaces it; setAccountID(null) still stores null.
	 */
	private String AccountID = "";

	public String getAccountID() {
		return AccountID;
	}

	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	private String EnName;

	public String getEnName() {
		return EnName;
	}

	public void setEnName(String enName) {
		EnName = enName;
	}

	private String CnName;

	public String getCnName() {
		return CnName;
	}

	public void setCnName(String cnName) {
		CnName = cnName;
	}

	private String HeadImage;

	public String getHeadImage() {
		return HeadImage;
	}

	public void setHeadImage(String headImage) {
		HeadImage = headImage;
	}

}
