/*
 * Holds one account's profile and login data and carries it between processes as a Parcelable.
 * equals and hashCode rest solely on the deprecated uin, while compareTo orders by login time, so
 * two accounts that compare as 0 need not be equal. loginType and the two deprecated key arrays
 * are not written to the parcel, so they read back at their defaults.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;

// 此类主要为存储账号相关信息的bean
public final class AccountInfo implements Parcelable, Comparable {
	
	/**
	 * Comparable is used raw, so anything other than an AccountInfo throws ClassCastException
	 * here. A null argument throws NullPointerException in compareLoginTime.
	 */
	@Override
	public int compareTo(Object another) {
		return compareLoginTime((AccountInfo) another);
	}

	private String nameAccount;
	/**
	 * Deprecated, yet it is still the only input to equals and hashCode and is still parceled.
	 */
	@Deprecated
	private long uin;
	private UserId userId;
	private long loginTime;
	private int age;
	/**
	 * This starts at -1 rather than 0. Only the no-argument constructor leaves it there until
	 * setGender or readFromParcel runs.
	 */
	private int gender = -1;
	private int faceId;
	private String nickName;
	private int loginType;
	@Deprecated
	private byte[] secretKeyA;
	@Deprecated
	private byte[] secretKeyB;
	private int localLoginType = 0;
	private boolean isRegister;
	private String country;//国家
	private String province;//省份
	private String city;//城市
	private String logo;
	private boolean isClosed;
	private String openId;
	
	public AccountInfo() {
		
	}
	
	/**
	 * userId must be a decimal long string such as "10001", or Long.parseLong throws
	 * NumberFormatException. It fills uin, and the userId object stays null.
	 */
	public AccountInfo(String account, String userId, int loginType, long loginTime, int age, int gender, int faceId, String nickName, byte[] keyA, byte[] keyB) {
		setNameAccount(account);
		setUin(Long.parseLong(userId));
		setLoginTime(loginTime);
		setAge(age);
		setGender(gender);
		setFaceId(faceId);
		setNickName(nickName);
		setLoginType(loginType);
		setSecretKeyA(keyA);
		setSecretKeyB(keyB);
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes. isRegister is true for any nonzero int,
	 * while isClosed is true only for a byte equal to 1.
	 */
	public void readFromParcel(Parcel in) {
		this.setNameAccount(in.readString());
		this.setUin(in.readLong());
		this.setLoginTime(in.readLong());
		this.setAge(in.readInt());
		this.setGender(in.readInt());
		this.setFaceId(in.readInt());
		this.setNickName(in.readString());
		// The UserId class loader is needed to rebuild the nested Parcelable. A null userId
		// written by writeParcelable reads back as null.
		this.setUserId((UserId) in.readParcelable(UserId.class.getClassLoader()));
		this.setLocalLoginType(in.readInt());
                this.setRegister(in.readInt() != 0);
                this.city = in.readString();
                this.country = in.readString();
                this.logo = in.readString();
                this.province = in.readString();
                this.isClosed = in.readByte() == 1;
                this.openId = in.readString();
	}

	/**
	 * city, country, logo and province are written in that order, not in declaration order.
	 * readFromParcel must match it, so reorder both or neither.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getNameAccount());
		dest.writeLong(getUin());
		dest.writeLong(getLoginTime());
		dest.writeInt(getAge());
		dest.writeInt(getGender());
		dest.writeInt(getFaceId());
		dest.writeString(getNickName());
		dest.writeParcelable(userId, flags);
		dest.writeInt(localLoginType);
                dest.writeInt(isRegister() ? 1 : 0);
                dest.writeString(this.city);
                dest.writeString(this.country);
                dest.writeString(this.logo);
                dest.writeString(this.province);
                dest.writeByte(this.isClosed ? (byte) 1 : (byte) 0);
                dest.writeString(this.openId);
	}
	
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
		public AccountInfo createFromParcel(Parcel in) {
			return createAccountInfo(in);
		}

		public AccountInfo[] newArray(int size) {
			return createAccountInfoArray(size);
		}
		
		public AccountInfo createAccountInfo(Parcel in) {
			AccountInfo info = new AccountInfo();
			info.readFromParcel(in);
			return info;
		}
		
		public AccountInfo[] createAccountInfoArray(int size) {
			return new AccountInfo[size];
		}
	};

	/**
	 * Uses only uin, matching equals. For example, uin 5 gives 31 * 1 + (5 ^ 0) = 36, and the xor
	 * with uin >>> 32 folds in the upper 32 bits.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (uin ^ (uin >>> 32));
		return result;
	}
	
	/**
	 * Two accounts of this class with the same uin are equal even when their names, uid or login
	 * times differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		AccountInfo other = (AccountInfo) obj;
		if (uin != other.uin) {
			return false;
		}
		return true;
	}

	/**
	 * uid prints as "null" when userId is null, and the secret keys are left out of the text.
	 */
	@Override
	public String toString() {
	    final StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        	stringBuilder
        	        .append("AccountInfo [nameAccount=")
        	        .append(nameAccount)
        	        .append(", uin=")
        	        .append(uin)
        	        .append(", uid=")
        	        .append(userId != null ? userId.uid : null)
        	        .append(", localLoginType=")
        	        .append(localLoginType)
        	        .append(", loginTime=")
        	        .append(loginTime)
        	        .append(", age=")
        	        .append(age)
        	        .append(", gender=")
        	        .append(gender)
        	        .append(", faceId=")
        	        .append(faceId)
        	        .append(", nickName=")
        	        .append(nickName)
        	        .append(", loginType=")
        	        .append(loginType)
        	        .append(" , isRegister=")
        	        .append(isRegister)
        	        .append(",country=")
        	        .append(country)
        	        .append(",province=")
        	        .append(province)
        	        .append(",city=")
        	        .append(city)
        	        .append(",logo=")
        	        .append(logo)
        	        .append(",isClosed=")
        	        .append(isClosed)
        	        .append(",openId=")
        	        .append(openId)
        	        .append("]");
        	StringOptimizer.recycleStringBuilder(stringBuilder);
        	return stringBuilder.toString();
	}
	
	/**
	 * Compares the longs directly instead of subtracting them, so a large time gap cannot overflow
	 * into the wrong sign. For example, 2000 against 1000 gives 1.
	 */
	public int compareLoginTime(AccountInfo info) {
		long thisTime = getLoginTime();
		long otherTime = info.getLoginTime();
		return thisTime > otherTime ? 1 : (thisTime < otherTime ? -1 : 0);
	}
	
	public String getNameAccount() {
		return nameAccount;
	}

	public void setNameAccount(String nameAccount) {
		this.nameAccount = nameAccount;
	}

	@Deprecated
	public long getUin() {
		return uin;
	}

	@Deprecated
	public void setUin(long uin) {
		this.uin = uin;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getFaceId() {
		return faceId;
	}

	public void setFaceId(int faceId) {
		this.faceId = faceId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	@Deprecated
	public void setSecretKeyA(byte[] secretKeyA) {
		this.secretKeyA = secretKeyA;
	}

	@Deprecated
	public void setSecretKeyB(byte[] secretKeyB) {
		this.secretKeyB = secretKeyB;
	}

	public int getLocalLoginType() {
		return localLoginType;
	}

	public void setLocalLoginType(int localLoginType) {
		this.localLoginType = localLoginType;
	}

	public boolean isRegister() {
		return isRegister;
	}

	public void setRegister(boolean register) {
		isRegister = register;
	}

	public void setUserId(UserId userId) {
	    this.userId = userId;
	}

	/**
	 * Falls back to "" only when no UserId is set. A set UserId's uid is returned as it is, null
	 * included.
	 */
	public String getUid() {
		return userId == null ? "" : userId.uid;
	}

    public void setCountry(String country) {
        this.country = country;
    }
    
    public void setProvince(String province) {
        this.province = province;
    }
    
    public void setCity(String city) {
        this.city = city;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
