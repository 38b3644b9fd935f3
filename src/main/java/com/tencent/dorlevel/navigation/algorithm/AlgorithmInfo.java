package com.tencent.dorlevel.navigation.algorithm;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How a post was recommended: the rule id and algorithm source from its STagAlgoInfo, with the
 * response's algorithm list. Passed between screens as a Serializable extra ("sourceAlgorithm").
 */
public class AlgorithmInfo implements Serializable {
    private int rule;
    private int algorithmSource;
    private ArrayList<AlgorithmItem> algorithmList = new ArrayList<>();
    private int testId;
    private String sceneId = "";

    public AlgorithmInfo() {
    }

    public AlgorithmInfo(int rule, int algorithmSource, ArrayList<AlgorithmItem> algorithmList) {
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    public int getRule() { return rule; }
    public void setRule(int rule) { this.rule = rule; }
    public int getAlgorithmSource() { return algorithmSource; }
    public void setAlgorithmSource(int algorithmSource) { this.algorithmSource = algorithmSource; }
    public ArrayList<AlgorithmItem> getAlgorithmList() { return algorithmList; }
    public int getTestId() { return testId; }
    public void setTestId(int testId) { this.testId = testId; }
    public String getSceneId() { return sceneId; }
    public void setSceneId(String sceneId) { this.sceneId = sceneId; }

    /** The scene id, read as the dispatch id by ReportParamFactory (empty when none was set). */
    public String getID() { return sceneId; }
}
