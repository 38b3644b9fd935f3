package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

//漫画内容
public final class SComicInfo extends O0000Oo0{

	
	/**
	 * Every field has an initializer, so any field a constructor does not take keeps it: 0 for
	 * numbers, "" for strings, null for the three nested lists and vecSectionId. No no-argument
	 * constructor is declared, so every instance goes through one of the seven constructors below.
	 * iPermission is a short, so a caller passing an int expression must cast it, since Java does
	 * not narrow arguments in a method call.
	 */
	public short iPermission = 0;						//权限
	public int iStatus = 0;							//状态
	public int iOperatingStatus = 0;					//运营状态
	public int iShowSectionName = 0;					//是否显示章节名 
	public int iCoverImgType = 0;						//封面图规格
	public int iBgImgStyle = 0;						//背景图填充方式
	public int iScore = 0;                      
	public int iCategory1 = 0;					//类型 一级分类
	public int iCategory2 = 0;					//类型 二级分类
	public int iCategory3 = 0;					//类型 三级分类
	public int iCategory4 = 0;					//类型 四级分类
	public int iCategory5 = 0;					//类型 五级分类
	public int iSpecialVersion = 0;				//是否有特别版
	public int iRecommendVersion = 0;					//是否有推荐版
	public int iType = 0;								//类型
	public int iMaxHeight = 0;
	public int iMaxWidth = 0;
	/**
	 * uiUpdateTs and lModifyTs carry the same description but are separate fields. Every
	 * constructor sets both from separate arguments, and nothing here keeps them equal.
	 */
	public long uiUpdateTs = 0;						//最后修改时间
	public long uiIegPv = 0;							//独家pv
	public long uiIegUv = 0;							//独家uv
	public long uiPv = 0;								//pv
	public long uiUv = 0;								//uv 
	public long uiSupportCount = 0;					//支持数
	public long uiCollectCount = 0;					//漫画收藏数
	public long uiChapterCount = 0;					//更新话数
	public long uiSectionCount = 0;					//更新章节数
	public long uiLowTotalSize = 0;					//漫画大小 低分辨率
	public long uiHightTotalSize = 0;					//漫画大小 高分辨率
	
	/**
	 * Every constructor overwrites these strings, so the "" defaults never survive construction. A
	 * null argument leaves the field null.
	 */
	public String sVideoId = "";                   //videoId
	public String sOneWord = "";                   //一句话
	public String sAuthor = "";                    //作者
	public String sName = "";                      //名称
	public String sDesc = "";                      //描述
	public String sCoverImg = "";                  //封面图
	public String sBgImg = "";               		//背景图
	public String sId = "";                       //漫画ID
	public String sTag = "";             			//标签
	public String sBlogId = "";          			//关联的微博
	public String sIssuer = "";          			//关联发行商
	public String sTargetId = "";        			//targetid
	/**
	 * These three start null and are stored as passed. Readers must expect null whenever a caller
	 * passes none.
	 */
	public SComicChapterList stChapters = null;        //章节列表
	public SComicSectionList stSections = null;        //章节列表
	public SRelateList stRelateList = null;
	public long lModifyTs = 0;							//最后修改时间
	/**
	 * Only the 45-argument and longer constructors set this field. An instance built with the
	 * 44-argument constructor keeps 0.
	 */
	public int ieg_vipfreestate = 0;     	// vip封免状态
	/**
	 * This stays null unless one of the 46-argument or longer constructors is used. The list is
	 * stored by reference, not copied, so later changes the caller makes to it show up here.
	 */
	public ArrayList<String> vecSectionId  = null;
	/**
	 * iSource, iProcStatus, iPinkState and iRightState are each taken only by the constructors
	 * from 47, 48, 49 and 50 arguments upward. A shorter constructor leaves them at 0.
	 */
	public int iSource = 0;	
	public int iProcStatus = 0;	
	public int iPinkState = 0;	
	public int iRightState = 0;	



	/**
	 * There are seven constructors, and each repeats the previous parameter list and adds one
	 * trailing parameter. The counts run 44, 45, 46, 47, 48, 49 and 50, so the argument count
	 * alone picks the overload. None of them chains to another; each assigns its fields itself.
	 * Changing how a field is stored therefore means editing every constructor that takes it. This
	 * one sets the first 44 fields, iPermission through lModifyTs. ieg_vipfreestate, vecSectionId,
	 * iSource, iProcStatus, iPinkState and iRightState keep their defaults.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
	}
	/**
	 * This takes 45 arguments, the 44 above plus ieg_vipfreestate. vecSectionId stays null, and
	 * the four int fields after it stay 0.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
	}
	/**
	 * This takes 46 arguments and adds vecSectionId, stored as the same list object the caller
	 * holds. iSource, iProcStatus, iPinkState and iRightState stay 0.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
	}

	/**
	 * This takes 47 arguments and adds iSource. iProcStatus, iPinkState and iRightState stay 0.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
	 }
	/**
	 * This takes 48 arguments and adds iProcStatus. iPinkState and iRightState stay 0.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
	}
	/**
	 * This takes 49 arguments and adds iPinkState. iRightState stays 0.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus,int iPinkState){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
		this.iPinkState = iPinkState;
	}
		/**
		 * This takes 50 arguments and is the only constructor that sets every field. An instance
		 * built here keeps no initializer value unless the caller passes one.
		 */
		public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus,int iPinkState,int iRightState){
		this.iPermission = iPermission;
		this.iStatus = iStatus;
		this.iOperatingStatus = iOperatingStatus;
		this.iShowSectionName = iShowSectionName;
		this.iCoverImgType = iCoverImgType;
		this.iBgImgStyle = iBgImgStyle;
		this.iScore = iScore;
		this.iCategory1 = iCategory1;
		this.iCategory2 = iCategory2;
		this.iCategory3 = iCategory3;
		this.iCategory4 = iCategory4;
		this.iCategory5 = iCategory5;
		this.iSpecialVersion = iSpecialVersion;
		this.iRecommendVersion = iRecommendVersion;
		this.iType = iType;
		this.iMaxHeight = iMaxHeight;
		this.iMaxWidth = iMaxWidth;
		this.uiUpdateTs = uiUpdateTs;
		this.uiIegPv = uiIegPv;
		this.uiIegUv = uiIegUv;
		this.uiPv = uiPv;
		this.uiUv = uiUv;
		this.uiSupportCount = uiSupportCount;
		this.uiCollectCount = uiCollectCount;
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
		this.iPinkState = iPinkState;
		this.iRightState = iRightState;
	}


}
